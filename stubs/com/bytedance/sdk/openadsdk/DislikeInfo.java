// Stand-in for Pangle (CSJ): the reasons offered when a user dislikes an ad (a placeholder offers none).
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.List;

public class DislikeInfo {
    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }
}
