// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: the directions a card is swiped, dragged or rewound in.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
