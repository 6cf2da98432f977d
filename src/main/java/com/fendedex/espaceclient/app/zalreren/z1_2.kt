package com.fendedex.espaceclient.app.zalreren

object StringNavArg : (x4.h_2) -> Unit {
    override fun invoke(builder: x4.h_2) {
        builder.a.a = x4.n0_2.k
    }
}
