// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): what a card
// transformer does to one card at its position (-1 left, 0 centre, 1 right).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
