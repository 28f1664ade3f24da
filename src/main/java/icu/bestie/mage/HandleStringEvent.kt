/*
 * Routes a broadcast string event by exact, case-sensitive match against a fixed set of key
 * strings.
 */
package icu.bestie.mage

import kotlinx.coroutines.CoroutineScope

suspend fun handleStringEvent(scope: CoroutineScope, event: String) {
    // There is no else branch, so a string that matches none of the keys is ignored.
    when (event) {
        "a84d58d0-049a-4e32-b323-670ea96b9e1e" -> {

        }

        "9a7458f8-a9c7-4b7b-a2b0-d83179156f9f" -> {

        }

        "fa58353f-7e75-48ff-8199-7e04ebdfe9fb" -> {

        }

        "f1f7d213-6b23-493f-aeb6-b0cfa81125dd" -> {

        }

        "d5a0c7b1-89e0-4eba-be83-8780a58aff8c" -> {

        }

        "f546a92e-1c67-4a8b-bb49-85a5d8f17ad3" -> {

        }

        "8e1098a0-cb5e-43d5-9603-2b273f12d3d1" -> {

        }

        "89883914-7764-423b-80db-39499d9c892a" -> {

        }

    }
}
