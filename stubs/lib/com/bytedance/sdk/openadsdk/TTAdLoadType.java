// Stand-in for the CSJ ads SDK's TTAdLoadType, written from the app's calls.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
