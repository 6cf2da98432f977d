package com.fendedex.espaceclient.app.visio

/** The two forms of the phone step: a number to enter, or the known number to confirm. */
enum class VisioViewType {
    ENTER_PHONE,
    CONFIRM_PHONE
}
