package com.braviro.bobo.protocol.message;

// synthetic class
class PBGetQuizMatchSummaryByMatchIdReq$1 {}
