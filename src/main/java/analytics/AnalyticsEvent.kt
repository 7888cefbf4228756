/*
 * Events Analytics can log; the constant's name is the text that reaches the log.
 */
package analytics

enum class AnalyticsEvent { SELECT_LOGIN_TYPE, SKIP_LOGIN }
