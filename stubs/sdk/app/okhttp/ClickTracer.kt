// Stand-in for the Dynatrace agent's click instrumentation (user-action tracing around listeners),
// an SDK that is not served. It records nothing: the calls only mark where a traced action starts
// and ends.
package app.okhttp

import android.view.View

object ClickTracer {
    @JvmStatic fun onClickEnter(view: View?) {}
    @JvmStatic fun onClickExit() {}
    @JvmStatic fun begin(view: View?) {}
    @JvmStatic fun end() {}
    @JvmStatic fun enter(view: View?) {}
    @JvmStatic fun exit() {}
    @JvmStatic fun start(view: View?) {}
    @JvmStatic fun stop() {}
    @JvmStatic fun enterClick(view: View?) {}
    @JvmStatic fun exitClick() {}
    @JvmStatic fun onItemSelectedEnter(view: View?) {}
    @JvmStatic fun onItemSelectedExit() {}
}
