package model

/** What to do with lines the restaurant has run out of. */
enum class StopListStrategy { FAIL, CHECK, REMOVE }
