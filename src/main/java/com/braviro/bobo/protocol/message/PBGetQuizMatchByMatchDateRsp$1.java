package com.braviro.bobo.protocol.message;

// synthetic class
class PBGetQuizMatchByMatchDateRsp$1 {}
