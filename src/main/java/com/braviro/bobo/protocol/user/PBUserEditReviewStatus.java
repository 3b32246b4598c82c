/*
 * Names the wire values of an edit-review status; getValue supplies the number encoded for each
 * constant, 0 through 2.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBUserEditReviewStatus implements ProtoEnum {

    UERS_TO_BE_APPROVED(0),
    UERS_APPROVED(1),
    UERS_REJECTED(2);

    private final int value;

    PBUserEditReviewStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
