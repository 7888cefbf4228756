package services

/** The app-wide service that AppComponent.appService() hands out; nothing calls a member of it yet. */
class AppService
