/*
 * Holds a BraroViaApi instance that view models reach through its api property.
 */
package app.brarovia

class BraroViaDataSource(val api: BraroViaApi)
