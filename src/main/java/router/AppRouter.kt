package router

/** The app's router under the name the free assistant's page builds routes by. */
typealias AppRouter = app.router.RouteNavigator
