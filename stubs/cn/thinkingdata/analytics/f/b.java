// Stand-in for the ThinkingData SDK's internal configuration type (f.b): only named as a parameter type, no member is used.
package cn.thinkingdata.analytics.f;

public class b {
}
