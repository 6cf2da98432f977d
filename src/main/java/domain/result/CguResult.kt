/*
 * A sealed result with one case, Success, wrapping an OkHttp ResponseBody.
 */
package domain.result

import okhttp3.ResponseBody

sealed class CguResult {
    data class Success(val body: ResponseBody) : CguResult()
}
