// Stand-in for DslTabLayout's DslTabLayoutConfig (com.angcyo.tablayout): not served by the registry.
// Holds the selection callback that DslTabLayout calls.
package com.angcyo.tablayout

class DslTabLayoutConfig {
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}
