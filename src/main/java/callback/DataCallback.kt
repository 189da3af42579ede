package callback

/**
 * Tells a holder that its view has data, e.g. that a native ad was loaded into it.
 */
interface DataCallback {
    /**
     * The map may be null, and its keys and values are untyped.
     */
    fun onData(map: HashMap<*, *>?)
}
