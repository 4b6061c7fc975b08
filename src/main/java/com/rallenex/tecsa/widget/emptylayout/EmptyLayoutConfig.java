/*
 * Process-wide layout ids for the retry, empty and loading states; each is 0 until assigned.
 */
package com.rallenex.tecsa.widget.emptylayout;

/**
 * 重试、空数据、加载中三种状态的布局
 */
public class EmptyLayoutConfig {
    public static int retryLayoutId;
    public static int emptyLayoutId;
    public static int loadingLayoutId;
}
