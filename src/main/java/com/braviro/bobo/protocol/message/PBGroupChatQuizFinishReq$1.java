/*
 * Declares only an empty package-private class with no fields or methods.
 */
package com.braviro.bobo.protocol.message;

class PBGroupChatQuizFinishReq$1 {}
