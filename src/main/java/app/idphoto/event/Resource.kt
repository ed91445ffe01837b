package app.idphoto.event

/** One value handed to the screens through LiveData: a server message, a login or a pay outcome. */
class Resource<out T>(val content: T)
