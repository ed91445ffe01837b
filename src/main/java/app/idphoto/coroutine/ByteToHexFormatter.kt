/*
 * Maps one byte to two lowercase hex digits: 10 gives 0a, and -1 gives ff.
 */
package app.idphoto.coroutine

object ByteToHexFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String {
        return String.format("%02x", value)
    }
}
