package backend;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * A failed request: the server answers with this HTTP status and the body
 * {"status":code,"message":text}. The app shows (and in places compares) the text.
 */
final class ApiError extends RuntimeException {

    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    static ApiError notFound(String message) {
        return new ApiError(404, message);
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }
}
