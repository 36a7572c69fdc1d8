package com.dalvono.ui.viewdata
