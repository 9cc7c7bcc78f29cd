// Stand-in for the maker's old core library, which no registry serves: the API interface, with
// none of its calls, since this app makes none.
package com.braririo.old_core.app.data.api

interface CoreApiApp
