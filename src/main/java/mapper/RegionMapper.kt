package mapper

/** Regions (the backend's cities) between the app and the backend; the cart and the user mappers share it. */
class RegionMapper
