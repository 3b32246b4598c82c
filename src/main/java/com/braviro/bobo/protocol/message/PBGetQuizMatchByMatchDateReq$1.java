package com.braviro.bobo.protocol.message;

// synthetic class
class PBGetQuizMatchByMatchDateReq$1 {}
