package ui

/** What the result-image dialog shows (ResultView.showModel); no code of the tree reads members of it. */
class ScreenModel
