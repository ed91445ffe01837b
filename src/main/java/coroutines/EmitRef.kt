package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** 以普通三参数函数形式持有的 `FlowCollector.emit` 引用 */
@Suppress("UNCHECKED_CAST")
@JvmField
val emitFunction: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
    FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
