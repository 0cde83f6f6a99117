// Stand-in for the app's network package: the outcome of an HTTP call.
package com.zendevia.network.http

sealed interface RequestState {
    class Success(val value: String) : RequestState

    object Error : RequestState
}
