package com.dalsalin.app.benaa;

import h.t.b;

import k.b.a.n.a;

public class MyApplication extends b {
    public class GlideApp extends a {}
}
