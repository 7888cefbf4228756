package model

/** A login code on its way: the phone it went to, its length and the seconds before another may be asked. */
data class LoginData(val phone: String, val codeLength: Int, val resendIn: Int)
