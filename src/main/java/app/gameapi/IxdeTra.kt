/*
 * Mutable holder for one Boolean flag, false unless set at construction.
 */
package app.gameapi

class IxdeTra(var flag: Boolean = false){

}
