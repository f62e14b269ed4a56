package za.co.immedia.alchemy.ui.splash.viewmodels

/** The app-status answer that says the tenant does not exist. */
class AppStatusResponse
