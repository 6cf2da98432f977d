/*
 * Fetches texts and data for benefit screens in Kotlin Continuation style, where each call returns
 * its value or suspends and later resumes the continuation. RemoteServiceDefaults fills in omitted
 * tooltip arguments before delegating to getTooltip on the given service.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import java.util.List;
import app.benefits.model.ActDescription;
import app.benefits.model.FaqOptions;
import app.benefits.model.GuideItem;
import app.benefits.model.IncludeNotIncludeDescription;

public interface RemoteService {

    /**
     * Static helper for callers that leave out optional arguments; service is the receiver and i
     * the mask of omitted parameters.
     */
    public static final class RemoteServiceDefaults {
        // A mask with bit value 2 set means the second argument was left out and defaults to null.
        public static Object getTooltip(RemoteService service, String str, String str2, Continuation<? super String> functionLambdaImpl, int i) {
            // With i = 2, any given str2 is dropped and getTooltip(str, null, null, k) is called;
            // with i = 0, str2 passes through unchanged.
            if ((i & 2) != 0) {
                str2 = null;
            }
            // The third argument is passed as null whatever the mask, so this helper never
            // supplies it.
            return service.getTooltip(str, str2, null, functionLambdaImpl);
        }
    }

    Object getGuide(String str, String str2, String str3, Continuation<? super List<GuideItem>> continuation);

    Object getIcon(String str, Continuation<? super String> functionLambdaImpl);

    Object getTooltip(String str, String str2, String str3, Continuation<? super String> functionLambdaImpl);

    Object getActDescriptions(String str, String str2, String str3, String str4, Continuation<? super List<ActDescription>> continuation);

    /**
     * hasEditableTotalCost takes a primitive int, while getFaqOptions takes an Integer, so only
     * getFaqOptions accepts null there.
     */
    Object hasEditableTotalCost(String str, String str2, String str3, String str4, int i, Continuation<? super Boolean> continuation);

    Object getFaqOptions(String str, String str2, String str3, String str4, Integer num, Continuation<? super FaqOptions> continuation);

    Object getTotalCostLabel(String str, String str2, String str3, String str4, int i, Continuation<? super String> continuation);

    Object getIncludeNotIncludeDescriptions(String str, String str2, String str3, String str4, int i, Continuation<? super IncludeNotIncludeDescription> continuation);

    Object getLoadingSubText(String str, Continuation<? super String> continuation);
}
