package unnamed

/** Scratch cards. */
class GameRepository(val api: GameApi)
