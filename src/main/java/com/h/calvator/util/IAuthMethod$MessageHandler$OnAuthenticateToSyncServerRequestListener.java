package com.h.calvator.util;

public interface IAuthMethod$MessageHandler$OnAuthenticateToSyncServerRequestListener { }
