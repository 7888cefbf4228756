package screen

/** What a screen is to its presenter beside its commands; no code of the tree reads members of it. */
interface ScreenContract
