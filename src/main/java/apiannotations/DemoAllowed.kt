package apiannotations

/** Marks an API method that may be called while the app runs in demo mode. Read by DemoModeInterceptor. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DemoAllowed
