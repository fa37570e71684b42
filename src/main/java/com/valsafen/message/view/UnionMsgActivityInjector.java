/*
 * Contract for a component that injects the members of a UnionMsgActivity.
 */
package com.valsafen.message.view;

public interface UnionMsgActivityInjector {
    void inject(UnionMsgActivity unionMsgActivity);
}
