#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) flattened closure of Android (AAR + jar)
dependencies from POMs, fetching POMs with Maven itself (batches of type=pom deps).
usage: aarclosure.py roots.txt > closure.tsv    (roots: g:a:v per line, '#' comments)
output: g a v kind(aar|jar) recursed(1|0)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
RECURSE = ('androidx.', 'com.google.android.material', 'com.airbnb.android', 'com.google.dagger',
           'net.openid', 'org.jetbrains.kotlinx', 'org.jetbrains.kotlin', 'com.google.android.gms',
           'com.google.firebase', 'androidx', 'com.squareup', 'com.jakewharton', 'com.facebook', 'io.coil-kt',
           'com.google.accompanist', 'com.mapbox', 'com.google.code.gson', 'com.googlecode', 'com.google.android.datatransport', 'com.google.android.play', 'id.zelory')
NS = '{http://maven.apache.org/POM/4.0.0}'
def pompath(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pompath(*x))]
    if not gavs: return
    d = tempfile.mkdtemp(dir=None)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g, a, v in gavs)
    open(f'{d}/pom.xml', 'w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>f</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    for g, a, v in gavs:
        if not os.path.exists(pompath(g, a, v)): print(f'MISSING POM {g}:{a}:{v}', file=sys.stderr)
def vkey(v):
    parts = re.split(r'[.\-]', v)
    k = []
    for p in parts:
        if p.isdigit(): k.append((1, int(p), ''))
        else: k.append((0, 0, p))  # qualifiers (alpha/beta/rc) sort below numbers
    return k
def parse(g, a, v):
    p = pompath(g, a, v)
    if not os.path.exists(p): return None, []
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    packaging = t(root, 'packaging') or 'jar'
    deps = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = t(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or (t(d, 'optional') == 'true'): continue
        dv = t(d, 'version')
        if not dv: continue
        dv = dv.replace('${project.version}', v)
        m = re.match(r'^\[([^,\]]+)\]$', dv)
        if m: dv = m.group(1)
        elif dv.startswith('[') or dv.startswith('('):
            lo = re.match(r'^[\[(]([^,]*),', dv); dv = lo.group(1) if lo and lo.group(1) else None
        if not dv or '$' in dv: continue
        deps.append((t(d, 'groupId'), t(d, 'artifactId'), dv, t(d, 'type') or 'jar'))
    cons = []
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None and dm.find(NS + 'dependencies') is not None:
        for d in dm.find(NS + 'dependencies'):
            dv = t(d, 'version')
            if dv and '$' not in dv and not dv.startswith(('[', '(')) and t(d, 'groupId') == g:
                cons.append((t(d, 'groupId'), t(d, 'artifactId'), dv))
    CONS[(g, a, v)] = cons
    return packaging, deps
CONS = {}
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-stdlib'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8')}
def main():
    roots = [l.split('#')[0].strip() for l in open(sys.argv[1])]
    roots = [tuple(l.split(':')[:3]) for l in roots if l]
    best, expanded, info = {}, set(), {}
    for g, a, v in roots: best[(g, a)] = v
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in expanded and g.startswith(RECURSE)]
        if not todo:
            changed = False
            for (g, a, v), cons in list(CONS.items()):
                if best.get((g, a)) != v: continue
                for cg, ca, cv in cons:
                  for ca2 in (ca, ca + '-android', ca + '-jvm'):
                    cur = best.get((cg, ca2))
                    if cur is not None and vkey(cv) > vkey(cur): best[(cg, ca2)] = cv; changed = True
            if not changed: break
            continue
        fetch(todo)
        for g, a, v in todo:
            expanded.add((g, a, v))
            pk, deps = parse(g, a, v)
            info[(g, a)] = pk
            for dg, da, dv, dt in deps:
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur): best[(dg, da)] = dv
    for (g, a), v in sorted(best.items()):
        if (g, a) in SKIP: continue
        if (g, a + '-android') in best or (g, a + '-jvm') in best:
            print(f'# dropped KMP root {g}:{a}:{v}', file=sys.stderr); continue
        rec = g.startswith(RECURSE)
        pk = info.get((g, a), 'jar') if rec else 'jar'
        if rec and (g, a, v) in expanded:
            pk, _ = parse(g, a, v)
        print(f'{g}\t{a}\t{v}\t{"aar" if pk == "aar" else "jar"}\t{int(rec)}')
main()
