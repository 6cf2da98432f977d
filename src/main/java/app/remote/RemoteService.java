package app.remote;

import kotlin.coroutines.Continuation;
import java.util.List;
import app.benefits.model.ActDescription;
import app.benefits.model.FaqOptions;
import app.benefits.model.GuideItem;
import app.benefits.model.IncludeNotIncludeDescription;

public interface RemoteService {

    public static final class RemoteServiceDefaults {
        // A mask with bit value 2 set means the second argument was left out and defaults to null.
        public static Object submitComment(RemoteService service, String str, String str2, Continuation<? super String> functionLambdaImpl, int i) {
            // Only bit value 2 is read; any other bits in the mask are ignored.
            if ((i & 2) != 0) {
                str2 = null;
            }
            // The third argument is always null here. Example: mask 2 sends (str, null, null,
            // lambda); mask 0 sends (str, str2, null, lambda).
            return service.submitComment(str, str2, null, functionLambdaImpl);
        }
    }

    Object listEntries(String str, String str2, String str3, Continuation<? super List<GuideItem>> continuation);

    Object saveDraft(String str, Continuation<? super String> functionLambdaImpl);

    Object submitComment(String str, String str2, String str3, Continuation<? super String> functionLambdaImpl);

    Object submitReview(String str, String str2, String str3, String str4, Continuation<? super List<ActDescription>> continuation);

    Object updateOpacity(String str, String str2, String str3, String str4, int i, Continuation<? super Boolean> continuation);

    /**
     * Unlike the int in its sibling methods, this Integer is boxed, so null may be passed.
     */
    Object updateProgress(String str, String str2, String str3, String str4, Integer num, Continuation<? super FaqOptions> continuation);

    Object updateRating(String str, String str2, String str3, String str4, int i, Continuation<? super String> continuation);

    Object updateVolume(String str, String str2, String str3, String str4, int i, Continuation<? super IncludeNotIncludeDescription> continuation);

    Object uploadFile(String str, Continuation<? super String> continuation);
}
