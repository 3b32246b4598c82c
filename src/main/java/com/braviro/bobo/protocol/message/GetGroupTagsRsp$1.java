package com.braviro.bobo.protocol.message;

// synthetic class
class GetGroupTagsRsp$1 {}
