package apiannotations

/**
 * Marks an API method whose request is tagged with this annotation (AnnotationTagInterceptor);
 * AuthorizationInterceptor does not add the stored token to such requests.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestTag
