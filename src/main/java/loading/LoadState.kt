package loading

/**
 * Declaration order fixes ordinals; reordering changes any ordinal-based comparison.
 */
enum class LoadState {
    /** 加载完数据 */
    Complete,
    /** 加载数据中 */
    Loading,
    /** 加载失败 */
    Fail,
    /** 加载结束 */
    End,
}
