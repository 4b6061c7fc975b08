/*
 * Declares the login endpoint that HttpMethods calls: a prepared request body goes out under
 * "GovAppLogin" and a Result<LoginBgBean> comes back.
 */
package com.rallenex.tecsa.http;

import O00000Oo.O000000o.O0000Oo0_2;

import O00000o0.O000o;

import O00000oO.O00000o0.O000O0o0;

import com.rallenex.tecsa.bean.LoginBgBean;
import com.rallenex.tecsa.bean.Result;

public interface GovApi {

    @O000O0o0(O000000o = "GovAppLogin")
    O0000Oo0_2<Result<LoginBgBean>> login(@O00000oO.O00000o0.O000000o_2 O000o requestBody);

}
