/*
 * Holds the program's rules and its levels; BonusProgramMapper sorts the levels by ascending
 * threshold.
 */
package model

/** The bonus program: its rules and its levels, each with the share of an order it pays back. */
data class BonusProgram(val title: String, val rules: List<String>, val levels: List<Level>) {
    data class Level(val name: String, val percent: Int, val threshold: Int)
}
