/*
 * Holds a post identifier string, exposed to Java as a final field.
 */
package app.post

class PostId(
    @JvmField val postId: String
)
