package com.yy.android.udbopensdk.parser;

/**
 * A message of the account protocol, told apart by its uri.
 */
public interface IProto {

    UdbProtoParser.UdbProto.Type getUri();
}
