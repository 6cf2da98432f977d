/*
 * Links HTTP call enqueueing, responses and failures to a shared registry of traced calls keyed by
 * request. executeTraced builds a RequestState in PRE_EXEC and hands it to dispatchCallback, which
 * registers a CallContext when createWebRequest allows it. The response and failure hooks later
 * look that context up, record a code and message through reportState, and dispatch again. Each
 * dispatch feeds the state to the context, and once the context reports finished, the entry leaves
 * the map before complete runs. The three call hooks do nothing extra when the global enabled flag
 * is off.
 */
package app.okhttp;

import java.io.IOException;

import config.AgentProvider;
import logging.AgentLog;
import app.http.Call;
import app.http.Callback;
import app.http.Request;
import app.http.Response;
import agent.AgentCore;
import agent.AgentFeature;
import agent.AgentFlags;
import agent.AgentSession;
import agent.AgentStatus;

public final class OkHttpTracer {

    /**
     * Calls whose request was never registered are ignored. Sizes and description are captured
     * before reportState, so they are already set when the POST_EXEC_OK dispatch may complete the
     * context.
     */
    public static void handleResponse(Call call, Response response) {
        if (!AgentFlags.enabled.get()) {
            return;
        }
        if (call != null) {
            CallContext ctx = CallRegistry.calls.get(call.request());
            if (ctx != null) {
                ctx.request.captureSizes(response);
                ctx.request.extractDescription(response.headers().values("Server-Timing"));
                reportState(ctx.request, response.code(), response.message(), CallPhase.POST_EXEC_OK);
            }
        }
    }

    public static void dispatchCallback(RequestState requestState) {
        if (requestState.call != null && AgentState.settings.enabled) {
            if (AgentFlags.debug) {
                AgentLog.debug("caa-aOkCallback", String.format("%s of %s of %s to %s (%d)", requestState.phase, requestState.source, Request.class.getName(), requestState.getUrl(), requestState.call.hashCode()));
            }
            CallContext callState = CallRegistry.calls.get(requestState.call);
            // A context is created only for a PRE_EXEC state that has no entry yet and passes
            // createWebRequest. Later phases can only reach a context that is already registered.
            if (callState == null && CallPhase.PRE_EXEC == requestState.phase && createWebRequest(requestState)) {
                AgentCore core = AgentCore.instance;
                AgentSession session;
                // fall back to the default session when no core session is available
                if (core == null || (session = core.getSession()) == null) {
                    session = androidx.activity.result.d_2.F();
                }
                if (session != null) {
                    // The context gets the core, which may be null, and the tracer of whichever
                    // session was found.
                    callState = new CallContext(core, session.tracer);
                    callState.request = requestState;
                    callState.session = session;

                    synchronized (CallRegistry.calls) {
                        CallRegistry.calls.put(requestState.call, callState);
                    }
                }
            }

            if (callState != null) {
                callState.update(requestState);
                // Removing the entry before complete means a later dispatch for the same request
                // finds no context. Since that dispatch is not PRE_EXEC, it creates none.
                if (callState.finished) {
                    synchronized (CallRegistry.calls) {
                        CallRegistry.calls.remove(requestState.call);
                    }

                    callState.complete(requestState);
                }
            }
        }
    }

    /**
     * Tracing needs a request, initialized state, active status, the web request feature turned on
     * and no marker header. The settings flag then gives the final answer.
     */
    private static boolean createWebRequest(RequestState requestState) {
        Request call = requestState.call;
        if (call == null) {
            return false;
        }
        if (!AgentState.initialized.get()) {
            if (AgentFlags.debug) {
                AgentLog.debug("caa-aOkInterceptor", "OneAgent not correctly initialized");
            }
            return false;
        }
        if (!AgentStatus.isActive() || !AgentProvider.get().features.isEnabled(AgentFeature.WEB_REQUEST)) {
            return false;
        }
        // Requests that already carry this header are left untraced.
        if (call.header("x-dynatrace") != null) {
            if (AgentFlags.debug) {
                AgentLog.debug("caa-aOkInterceptor", String.format("Ignore WR %s to %s (hc=%d)", Request.class.getName(), requestState.getUrl(), call.hashCode()));
            }
            return false;
        }
        if (AgentFlags.debug) {
            AgentLog.debug("caa-aOkInterceptor", String.format("Add WR %s to %s (hc=%d)", Request.class.getName(), requestState.getUrl(), call.hashCode()));
        }
        return AgentState.settings.enabled;
    }

    /**
     * The call is registered before enqueueing, so its context exists when the response or failure
     * hooks fire.
     */
    public static void executeTraced(Call call, Callback callback) {
        if (!AgentFlags.enabled.get()) {
            call.enqueue(callback);
            return;
        }
        if (call != null) {
            RequestState ret = new RequestState(call.request(), CallType.enqueue);
            dispatchCallback(ret);

            try {
                call.enqueue(callback);
            } catch (RuntimeException r) {
                // An enqueue that throws is reported as POST_EXEC_ERR with code 0, and the same
                // exception is rethrown to the caller.
                reportState(ret, 0, r.toString(), CallPhase.POST_EXEC_ERR);
                throw r;
            }
        }
    }

    public static void handleFailure(Call call, IOException e) {
        if (!AgentFlags.enabled.get()) {
            return;
        }
        if (call != null) {
            CallContext ctx = CallRegistry.calls.get(call.request());
            if (ctx != null) {
                // Failures carry no HTTP status, so code 0 and the exception text are recorded.
                reportState(ctx.request, 0, e.toString(), CallPhase.POST_EXEC_ERR);
            }
        }
    }

    /**
     * Overwrites the code, message and phase on the state, then dispatches it again. A null state
     * is ignored.
     */
    public static void reportState(RequestState requestState, int statusCode, String msg, CallPhase state) {
        if (requestState != null) {
            requestState.errorCode = statusCode;
            requestState.errorMessage = msg;
            requestState.phase = state;

            dispatchCallback(requestState);
        }
    }

}
