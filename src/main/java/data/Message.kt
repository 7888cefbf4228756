package data

/** A message a dialog shows above a list. */
data class Message(val title: String?, val text: String?)
