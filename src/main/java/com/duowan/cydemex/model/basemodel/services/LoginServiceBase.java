package com.duowan.cydemex.model.basemodel.services;

import services.LoginService;

/**
 * Adds no members; all behavior comes from LoginService.
 */
public class LoginServiceBase extends LoginService {
}
