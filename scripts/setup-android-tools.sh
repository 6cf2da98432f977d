#!/bin/sh
# Debian's aapt (aapt1, Android 10), framework-res.apk (API 29) and unzip, which the build uses; installed only when missing.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update
  apt-get install -y aapt android-framework-res unzip
fi
